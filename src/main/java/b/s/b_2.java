package b.s;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The wallpaper grid's two parallel lists (d: what a cell shows, c_4: what a tap opens) and the
 * Mobile Ads calls that share this class.
 */
public class b_2 {

    public static ArrayList<String> d = new ArrayList<>();
    public static ArrayList<String> c_4 = new ArrayList<>();

    // MobileAds.initialize
    public static void n(Context context, final c.e.b.a.a.y.c_2 listener) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final InitializationStatus status) {
                listener.a(new c.e.b.a.a.y.b_2() {
                    @Override
                    public Map<String, c.e.b.a.a.y.a_2> a() {
                        Map<String, c.e.b.a.a.y.a_2> map = new LinkedHashMap<>();
                        for (final Map.Entry<String, AdapterStatus> entry : status.getAdapterStatusMap().entrySet()) {
                            map.put(entry.getKey(), new c.e.b.a.a.y.a_2() {
                                @Override
                                public String a() {
                                    return entry.getValue().getDescription();
                                }

                                @Override
                                public int b() {
                                    return entry.getValue().getLatency();
                                }
                            });
                        }
                        return map;
                    }
                });
            }
        });
    }

    // MobileAds.setRequestConfiguration
    public static void B(c.e.b.a.a.p configuration) {
        MobileAds.setRequestConfiguration(configuration);
    }
}
