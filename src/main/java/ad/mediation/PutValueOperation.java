package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u2160;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Stores a value under a key or index of a JSON object, JSON array, map, list or object array.
public final class PutValueOperation extends BaseOperation {

    public final Expression valueSource;

    public PutValueOperation(Expression container, Expression key, Expression takeValue){
        super(container, key);
        this.valueSource = takeValue;
    }

    @Override
    public final Result apply(ErrorCallback errorCallback, Environment environment) {
        Result key = this.key.evaluate(errorCallback, environment);
        Result value = valueSource.evaluate(errorCallback, environment);

        try {
            Object container = this.container.evaluate(errorCallback, environment).value;
            if(container instanceof JSONObject){
                ((JSONObject) container).put((String) key.value, value.value);
            } else if(container instanceof JSONArray){
                ((JSONArray) container).put(key.asInteger().intValue(), value.value);
            } else if(container instanceof Map){
                ((Map) container).put(key.value, value.value);
            } else if(container instanceof List){
                List list = (List) container;
                list.set(key.asInteger().intValue(), value.value);
            } else if(container.getClass().isArray()){
                Object[] array = (Object[]) container;
                array[key.asInteger().intValue()] = value.value;
            } else {
                throw new u2160(environment, errorCallback, StringFog.decrypt("","") + this + StringFog.decrypt("","") + container, null);
            }
            return value;
        } catch (JSONException e){
            throw new u2160(environment, errorCallback, ErrorMessages.format("EQ==\n", "NhweINNJd4s=\n", new StringBuilder().append(StringFog.decrypt("","")).append(this)), e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!super.equals(other)) {
            return false;
        } else {
            PutValueOperation putValueOperation = (PutValueOperation) other;
            Expression arg = this.valueSource;
            return arg != null ? arg.equals(putValueOperation.valueSource) : putValueOperation.valueSource == null;
        }
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        Expression arg = this.valueSource;
        return arg != null ? result * 31 + arg.hashCode() : result * 31;
    }

    @Override
    public final String toString() {
        return super.toString() + StringFog.decrypt("","") + valueSource.toString();
    }
}
