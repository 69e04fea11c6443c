package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EqualsOperator extends ComparisonOperator {
    public EqualsOperator(Expression expression, Expression expression2) {
        super(expression, expression2);
    }

    @Override
    public final String getSymbol() {
        return StringFog.decrypt("", "");
    }

    @Override // ad.mediation.ComparisonOperator
    public final boolean isZero(int i) {
        return i == 0;
    }

    @Override // ad.mediation.ComparisonOperator
    public final boolean isSame(Object obj, Object obj2) {
        return obj == obj2;
    }

    @Override // ad.mediation.ComparisonOperator
    public final boolean isEqual(String str, String str2) {
        return str.equals(str2);
    }
}
