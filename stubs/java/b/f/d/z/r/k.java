// Stand-in for Firebase Remote Config's ConfigContainer (not served by any registry), under the minified name the
// app calls: a set of config values.
package b.f.d.z.r;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class k {
    /** The fetch time given to default configs. */
    public static final Date a = new Date(0L);

    /** The config values, key to string. */
    public final JSONObject b;

    /** The fetch time, experiments and personalization metadata have no use in the stand-in. */
    public k(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata)
            throws JSONException {
        this.b = configs;
    }
}
