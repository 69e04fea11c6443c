package ad.mediation;

import java.util.ArrayList;
import java.util.List;

public final class PredicateFactory implements Predicate {
    public final AdSessionState sessionState;
    public final ErrorCallback errorCallback;
    public final Environment environment;
    public final List arguments;

    public PredicateFactory(AdSessionState sessionState2, ErrorCallback callback, Environment env, List args2) {
        this.sessionState = sessionState2;
        this.errorCallback = callback;
        this.environment = env;
        this.arguments = args2;
    }

    @Override
    public final boolean matches(ClientHandle handle) {
        Registry registry = sessionState.registry;
        TypeMatcher matcher = registry.matcher;
        boolean result = false;
        if (matcher == null || matcher.matches(handle)) {
            if (registry.route != null) {
                // the route receives the handle ahead of the stored arguments
                ArrayList list = new ArrayList<>(arguments);
                list.add(0, handle);
                RouteNode route = registry.route;
                result = route.invoke(errorCallback, errorCallback.root, environment, list).isTruthy();
            } else {
                result = true;
            }
        }
        return result;
    }
}
