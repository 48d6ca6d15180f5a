/*
 * Shared submit-adapter factory for the REST client. For any return type it derives the response
 * type with TypeUtils.getSubmitResponseType and wraps it in a TypedSubmitAdapter, without using
 * the annotations or the client.
 */
package unnamed;

import com.huawei.hms.network.base.util.TypeUtils;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.SubmitAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ResponseAdapterFactory extends SubmitAdapter.Factory {

  public static final ResponseAdapterFactory instance = new ResponseAdapterFactory();

  @Override
  public final SubmitAdapter get(Type type, Annotation[] annotations, RestClient restClient) {
    return new TypedSubmitAdapter(TypeUtils.getSubmitResponseType(type));
  }
}
