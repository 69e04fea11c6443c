package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ArgumentEvaluator implements ListFunction {
    public final Interpreter interpreter;

    public ArgumentEvaluator(Interpreter interpreter2) {
        this.interpreter = interpreter2;
    }

    @Override
    public final Object apply(ArrayList list, CallContext callContext) {
        Expression expr = interpreter.evaluateArgs(list);
        if ((expr instanceof SuffixedClassRef) || (expr instanceof Literal)) {
            return expr;
        }
        interpreter.error(StringFog.decrypt("", "") + expr);
        throw null;
    }
}
