// Stand-in for Flutter's FlutterActivity: no Flutter UI; it shows the route and the other extras it was opened with.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import java.util.TreeSet;

/**
 * Unlike Flutter's FlutterActivity, this stub draws no Flutter UI: it only checks or makes the
 * engine, calls configureFlutterEngine, and shows a TextView with the route and every other extra,
 * sorted by key.
 */
public class FlutterActivity extends Activity {
    private static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    private static final String EXTRA_INITIAL_ROUTE = "route";

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterActivity> activityClass;
        private final String cachedEngineId;

        public CachedEngineIntentBuilder(Class<? extends FlutterActivity> activityClass, String engineId) {
            this.activityClass = activityClass;
            this.cachedEngineId = engineId;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass).putExtra(EXTRA_CACHED_ENGINE_ID, cachedEngineId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String engineId = getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
        FlutterEngine flutterEngine;
        if (engineId == null) {
            flutterEngine = new FlutterEngine(this);
        } else {
            flutterEngine = FlutterEngineCache.getInstance().get(engineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("No FlutterEngine cached under '" + engineId + "'");
            }
        }
        configureFlutterEngine(flutterEngine);
        StringBuilder text = new StringBuilder("route: ").append(getInitialRoute());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                if (!key.equals(EXTRA_CACHED_ENGINE_ID) && !key.equals(EXTRA_INITIAL_ROUTE)) {
                    text.append('\n').append(key).append(": ").append(extras.get(key));
                }
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    private String getInitialRoute() {
        String route = getIntent().getStringExtra(EXTRA_INITIAL_ROUTE);
        return route != null ? route : "/";
    }
}
