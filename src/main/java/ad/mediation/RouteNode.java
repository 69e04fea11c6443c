package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u13a;
import com.ironsource.adqualitysdk.sdk.i.u144b;
import com.ironsource.adqualitysdk.sdk.i.u2160;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RouteNode {
    public int depth = -1;
    public final RouteSpec config;
    public final String name;
    public final RouteNode parent;
    public final String[] paramNames;
    public final RuleSequence schema;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public RouteNode(RouteSpec config,
                     String fullName,
                     JSONObject defn,
                     RouteNode parent) {
        this.config = config;
        this.name = StringInterner.intern(fullName);
        this.parent = parent;

        JSONArray paramsArray = defn.optJSONArray(StringFog.decrypt("", ""));
        ArrayList<String> paramList = new ArrayList<String>();
        if (paramsArray != null) {
            paramList = new ArrayList<String>();

            for(int i = 0; i < paramsArray.length(); ++i) {
                String paramName = StringInterner.intern(paramsArray.optString(i));
                if (paramName != null) {
                    paramList.add(paramName);
                }
            }
        }

        this.paramNames = new String[paramList.size()];
        paramList.toArray(this.paramNames);
        String sourceKey = config.key;
        String sourceId = config.id;
        RuleSequence loaded = null;
        try {
            loaded = SchemaLoader.load(sourceKey, fullName,
                    defn.optString(StringFog.decrypt("", "")));
        } catch (u144b e) {
            String msg =
                StringFog.decrypt("", "")
                    + this.name
                    + StringFog.decrypt("", "")
                    + (this.getDepth() + e.ﾒ)
                    + StringFog.decrypt("", "")
                    + e.getMessage();
            new u13a(sourceKey, sourceId, fullName, this.getDepth(), msg, e).ﾒ(sourceKey);
        } catch (Throwable t) {
            String msg =
                StringFog.decrypt("", "")
                    + this.name
                    + StringFog.decrypt("", "")
                    + t.getMessage();
            u13a error = new u13a(sourceKey, sourceId, fullName, this.getDepth(), msg);
            ErrorLogger.log(sourceKey, msg, t, error);
        }
        this.schema = loaded;
    }

    public final int getDepth() {
        if (this.depth == -1) {
            if (this.parent == null) {
                this.depth = 1;
            } else {
                RouteNode parent = this.parent;
                int size = parent.getDepth();
                RuleSequence schema = this.parent.schema;
                this.depth = size + (schema != null ? schema.sizeInBytes() : 1) + 1;
            }
        }

        return this.depth;
    }

    public final Result invoke(ErrorCallback rule,
                               ErrorCallback handler,
                               Environment ctx,
                               List args) {
        List<String> params = Arrays.asList(this.paramNames);
        HashMap<String, Object> objParams;
        if (args.size() != params.size()) {
            String msg =
                this.name
                    + StringFog.decrypt("", "")
                    + params.size()
                    + StringFog.decrypt("", "")
                    + args.size();
            String sanitized = ctx.getSourceKey();
            ErrorLogger.log(sanitized, msg, null, null);
            objParams = null;
        } else {
            objParams = new HashMap<String, Object>();

            for(int i = 0; i < args.size(); ++i) {
                objParams.put(params.get(i), args.get(i));
            }
        }

        ErrorCallback binding =
            new ErrorCallback(objParams, handler, this, rule, handler == null);
        RuleSequence schema = this.schema;
        if (schema != null) {
            return schema.evaluate(binding, ctx);
        } else {
            String reason = ErrorMessages.build("", "",
                new StringBuilder()
                    .append(StringFog.decrypt("", ""))
                    .append(this.name));
            new u2160(ctx, binding, reason, null).ﾒ(ctx.getSourceKey());
            return null;
        }
    }

    public final Result invokeWithDefault(ErrorCallback rule,
                                          Environment ctx,
                                          List args) {
        return this.invoke(rule, rule.enclosing, ctx, args);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""))
            .append(this.name)
            .append(StringFog.decrypt("", ""))
            .append(String.join(StringFog.decrypt("", ""), this.paramNames))
            .append(StringFog.decrypt("", ""));
        RuleSequence schema = this.schema;
        sb.append(schema != null ? schema.toString() : StringFog.decrypt("", ""));
        return sb.toString();
    }
}
