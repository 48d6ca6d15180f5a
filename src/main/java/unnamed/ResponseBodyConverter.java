/*
 * Identity converter for response bodies: convert returns the same body object without reading or
 * copying it, and INSTANCE is a shared ready-made instance.
 */
package unnamed;

import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.restclient.Converter;

public final class ResponseBodyConverter extends Converter<ResponseBody, ResponseBody> {
   public static final ResponseBodyConverter INSTANCE = new ResponseBodyConverter();

   public ResponseBodyConverter() {
   }

   @Override
   public ResponseBody convert(ResponseBody value) {
      return value;
   }
}
