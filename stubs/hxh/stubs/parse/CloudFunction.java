package hxh.stubs.parse;

import org.json.JSONException;
import org.json.JSONObject;

/** One cloud function of the stand-in Parse server. */
interface CloudFunction {
    /** Answers the call's params for the signed-in user (null without a session); the value becomes "result". */
    Object call(JSONObject params, String userId) throws JSONException;
}
