package ad.mediation;

import java.util.ArrayList;

public interface ScriptFunction {
    Object invoke(Environment env, String name, ArrayList<Object> args2, CallContext context, ErrorCallback callback);
}
