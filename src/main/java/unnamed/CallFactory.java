/*
 * Declines any return type whose raw type is not Submit; for Submit types it builds a
 * SubmitCallAdapter that holds this factory and the response type.
 */
package unnamed;

import com.huawei.hms.network.base.util.TypeUtils;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.SubmitAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * Makes adapters for Submit return types whose callbacks run on the given executor.
 */
public final class CallFactory extends SubmitAdapter.Factory {
    /**
     * Despite its name, this holds the executor the adapters' callbacks run on.
     */
    public final Executor adapterType;

    public CallFactory(Executor executor) {
        this.adapterType = executor;
    }

    @Override
    public final SubmitAdapter get(Type type, Annotation[] annotations, RestClient restClient) {
        // A parameterized Submit is reduced to its raw class, and a bare Submit is compared as it
        // stands.
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        if (raw != Submit.class) {
            // Returning null declines the type, so this factory makes adapters only for Submit.
            return null;
        }
        return new SubmitCallAdapter(this, TypeUtils.getSubmitResponseType(type));
    }
}
