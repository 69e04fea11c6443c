package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class RuleSequence extends RuleNode {
    public final Rule[] rules;

    public RuleSequence(ArrayList arrayList, byte b) {
        super(b);
        this.rules = new Rule[arrayList.size()];
        arrayList.toArray(this.rules);
    }

    @Override
    public final int sizeInBytes() {
        int i = 2;
        for (Rule rule : this.rules) {
            i += rule.size();
        }
        return i;
    }

    @Override
    public final int estimateSize(ErrorCallback errorCallback) {
        int i = errorCallback.index;
        int i2 = 1;
        for (int i3 = 0; i3 < i; i3++) {
            i2 += this.rules[i3].size();
        }
        return i2;
    }

    // Runs the rules in a child scope and stops at the first result that ends the block.
    @Override
    public final Result evaluate(ErrorCallback errorCallback, Environment environment) {
        Result a = new Result(null);
        ErrorCallback errorCallback2 = new ErrorCallback(new HashMap(), errorCallback, false);
        int i = errorCallback.index;
        errorCallback.index = 0;
        for (Rule rule : this.rules) {
            a = rule.run(errorCallback2, environment);
            if (a.returned || a.broken || a.continued) {
                errorCallback.index = i;
                return a;
            }
            errorCallback.index++;
        }
        errorCallback.index = i;
        return a;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return super.equals(obj) && Arrays.equals(this.rules, ((RuleSequence) obj).rules);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.rules);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        for (Rule rule : this.rules) {
            for (int i = 0; i < this.depth; i++) {
                sb.append("  ");
            }
            sb.append(rule.toString());
            sb.append("\n");
        }
        for (int i2 = 0; i2 < this.depth - 1; i2++) {
            sb.append("  ");
        }
        sb.append(StringFog.decrypt("", ""));
        return sb.toString();
    }
}
