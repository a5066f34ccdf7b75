package app.sticker;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json and response are static, so every instance and caller shares the last result.
 */
public class JsonFetcher {
    public static JSONObject json;
    public static String response = "";

    /**
     * Reads the whole body at link as one string and parses it as a JSON object. readLine drops
     * the line breaks, which JSON parsing tolerates. If reading or parsing fails, null is
     * returned.
     */
    public JSONObject fetchJson(String link){

        StringBuilder st=new StringBuilder();
        HttpURLConnection con=null;
        try{
            URL obj=new URL(link);
            con= (HttpURLConnection) obj.openConnection();
            BufferedInputStream inputStream=new BufferedInputStream(con.getInputStream());
            BufferedReader r=new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line=r.readLine())!=null){
                st.append(line);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (con != null) {
                con.disconnect();
            }
        }

        // If reading failed partway, only the lines collected so far are kept.
        response=st.toString();

        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            json = null;
            Log.e("JsonParser.java", "Error parsing data " + e.toString());
        }
        return json;
    }
}
