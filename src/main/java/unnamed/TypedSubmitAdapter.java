package unnamed;

import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.SubmitAdapter;

import java.lang.reflect.Type;

/**
 * Hands a Submit back as it is, for service methods that return Submit of the response type.
 */
public final class TypedSubmitAdapter extends SubmitAdapter {
    public final Type type;

    public TypedSubmitAdapter(Type type) {
        this.type = type;
    }

    @Override
    public final Object adapt(Submit submit) {
        return submit;
    }

    @Override
    public final Type responseType() {
        return this.type;
    }
}
