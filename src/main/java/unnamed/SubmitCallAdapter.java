/*
 * Adapts each Submit into a new SubmitCall built from the stored factory and that factory's
 * adapterType, and reports the Type given at construction as the response type.
 */
package unnamed;

import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.SubmitAdapter;

import java.lang.reflect.Type;

public final class SubmitCallAdapter extends SubmitAdapter {
    public final CallFactory factory;
    public final Type type;

    public SubmitCallAdapter(CallFactory callFactory, Type type) {
        this.factory = callFactory;
        this.type = type;
    }

    @Override // com.huawei.hms.network.restclient.SubmitAdapter
    public final Object adapt(Submit submit) {
        CallFactory callFactory = this.factory;
        // adapterType is read at every adapt call, not at construction.
        return new SubmitCall(callFactory, submit, callFactory.adapterType);
    }

    @Override // com.huawei.hms.network.restclient.SubmitAdapter
    public final Type responseType() {
        return this.type;
    }
}
