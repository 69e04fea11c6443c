package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DivisionOperator extends ArithmeticOperator {
    public DivisionOperator(Expression expression, Expression expression2) {
        super(expression, expression2);
    }

    @Override // ad.mediation.ArithmeticOperator
    public final String getSymbol() {
        return StringFog.decrypt("", "");
    }

    @Override // ad.mediation.ArithmeticOperator
    public final Number divide(Number number, Number number2) {
        if (!(number instanceof Double) && !(number2 instanceof Double)) {
            if (!(number instanceof Long) && !(number2 instanceof Long)) {
                return Integer.valueOf(number.intValue() / number2.intValue());
            }
            return Long.valueOf(number.longValue() / number2.longValue());
        }
        return Double.valueOf(number.doubleValue() / number2.doubleValue());
    }
}
