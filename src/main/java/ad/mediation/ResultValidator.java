package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ResultValidator implements ListFunction {

    public final Interpreter interpreter;

    public ResultValidator(Interpreter interpreter) {
        this.interpreter = interpreter;
    }

    @Override
    public final Object apply(final ArrayList arguments, final CallContext callContext) {
        Expression expression = interpreter.evaluate(arguments);
        if (!(expression instanceof Literal) && !(expression instanceof Reference)) {
            interpreter.error(StringFog.decrypt("", "") + expression);
            throw null;
        }
        return expression;
    }
}
