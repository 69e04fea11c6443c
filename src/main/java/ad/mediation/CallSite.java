package ad.mediation;

public final class CallSite {
    public final Environment context;
    public final RouteNode function;
    public final String name;

    public CallSite(Environment context2, RouteNode function2, String name2) {
        this.context = context2;
        this.function = function2;
        this.name = name2;
    }
}
