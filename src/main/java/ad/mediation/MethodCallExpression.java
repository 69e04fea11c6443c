package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u2160;
import com.ironsource.adqualitysdk.sdk.i.u559;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public final class MethodCallExpression extends CallExpression {
    public final Expression target;
    public Expression[] paramTypes;

    public MethodCallExpression(Expression target2, String name, ArrayList<Expression> params, ArrayList<Expression> args2) {
        super(name, args2);
        this.target = target2;
        if (params != null) {
            paramTypes = new Expression[params.size()];
            params.toArray(paramTypes);
        }
    }

    public static ArrayList<Class> resolveArgTypes(Expression[] exprs, ErrorCallback callback, Environment env) {
        ArrayList<Class> result = new ArrayList<>();
        for (Expression expr : exprs) {
            result.add((Class) expr.evaluate(callback, env).value);
        }
        return result;
    }

    @Override
    public final Result invokeMethod(ErrorCallback callback, Environment env) {
        ArrayList<Object> flatArgs = new ArrayList<>();
        for (Expression expr : args) {
            flatArgs.add(expr.evaluate(callback, env).value);
        }
        if ((target instanceof Literal) && ((Literal) target).value.equals(StringFog.decrypt("", ""))) {
            Result result = env.context.registry.find(name).invoke(callback, callback.root, env, flatArgs);
            result.resolved = false;
            return result;
        }
        Object targetObject = target.evaluate(callback, env).value;
        if (targetObject instanceof ScriptFunction) {
            return new Result(((ScriptFunction) targetObject).invoke(env, name, flatArgs, env.callContext, callback));
        }
        if (targetObject instanceof Environment) {
            Result result2;
            synchronized (targetObject) {
                Environment otherEnv = (Environment) targetObject;
                RouteNode method = name != null ? otherEnv.context.lookup(name) : null;
                if (method == null) {
                    throw new u559(env, callback, name, StringFog.decrypt("", "") + name);
                }
                result2 = method.invoke(callback, otherEnv.interpreter.root, otherEnv, flatArgs);
                result2.resolved = false;
            }
            return result2;
        }
        try {
            Method method2 = paramTypes != null ? Reflection.findMethodTyped(targetObject, name, resolveArgTypes(paramTypes, callback, env)) : Reflection.findMethod(targetObject, name, flatArgs);
            if (method2 == null) {
                // no matching Java method: hand the call to the environment's fallback with the target first
                flatArgs.add(0, targetObject);
                return new Result(env.fallback.invoke(env, name, flatArgs, env.callContext, callback));
            }
            return new Result(method2.invoke(targetObject, flatArgs.toArray()));
        } catch (IllegalAccessException e) {
            throw new u2160(env, callback, StringFog.decrypt("", "") + this, e);
        } catch (InvocationTargetException e) {
            throw new u2160(env, callback, StringFog.decrypt("", "") + this, e);
        }
    }

    @Override
    public final String describe(Object[] args2) {
        return ErrorMessages.format("Tg==\n", "Z0jsr65wjWs=\n",
                new StringBuilder().append(target).append(StringFog.decrypt("", "")).append(name)
                .append(paramTypes != null
                ? ErrorMessages.format("DA==\n", "MnkWoAsHxFw=\n",
                new StringBuilder().append(StringFog.decrypt("", "")).append(Expression.join(paramTypes))) : "")
                .append(StringFog.decrypt("", "")).append(Expression.join(args2)));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!super.equals(o)) {
            return false;
        }
        MethodCallExpression that = (MethodCallExpression) o;
        if (target != null) {
            if (!target.equals(that.target)) {
                return false;
            }
        } else if (that.target != null) {
            return false;
        }
        return Arrays.equals(paramTypes, that.paramTypes);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        return (((result * 31) + (target != null ? target.hashCode() : 0)) * 31) + Arrays.hashCode(paramTypes);
    }

    @Override
    public final String toString() {
        return describe(args);
    }
}
