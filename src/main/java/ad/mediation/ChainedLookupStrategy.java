package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ChainedLookupStrategy extends BinaryExpression {
    public ChainedLookupStrategy(Expression first, Expression second) {
        super(first, second);
    }

    // Falls back to the right-hand expression when the left one fails
    @Override
    public Result combine(ErrorCallback callback, Environment environment) {
        Result result = this.left.evaluate(callback, environment);
        return result.isSuccess() ? result : this.right.evaluate(callback, environment);
    }

    @Override
    public String getOperator() {
        return StringFog.decrypt("", "");
    }
}
