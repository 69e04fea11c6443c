package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SuffixedClassRef extends Expression {

    public final String className;

    public SuffixedClassRef(String className) {
        this.className = StringInterner.intern(className);
    }

    @Override
    public final Result evaluate(ErrorCallback callback, Environment environment) {
        BridgeBase bridge = environment.bridge;
        String binaryClassName = className.substring(0, className.length() - StringFog.decrypt("", "").length());
        Class result = bridge.loadClass(binaryClassName, true);
        return new Result(result);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SuffixedClassRef that = (SuffixedClassRef) o;
            return className != null ? className.equals(that.className) : that.className == null;
        }
    }

    @Override
    public final int hashCode() {
        return className != null ? className.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return className;
    }
}
