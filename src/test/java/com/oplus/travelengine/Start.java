package com.oplus.travelengine;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.oplus.romupdate.RomUpdateProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: Robolectric boots the app from its manifest (its Application runs onCreate), then the
 * component named by -Dstart (an activity, service or provider of the manifest, by simple name) is
 * started, with the extras given as key=value in -Dstart.extras. The app's log goes to the terminal
 * and every window that shows is saved under target/screens/. Run it with ./start NAME [key=value...].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Start {

    @Test
    public void start() throws Exception {
        // Logs written before the stream is set are printed first; from then on ShadowLog.stream
        // sends new ones straight to the terminal.
        ShadowLog.getLogs().forEach(l -> System.out.println(l.tag + ": " + l.msg));
        ShadowLog.stream = System.out;
        // An empty name matches nothing, since "." alone never ends a class name. The failure path
        // below then lists every component.
        String name = System.getProperty("start", "");
        // The app is created here, after its debug log is switched on.
        ShadowSystemProperties.override("persist.sys.assert.panic", "true");
        Application app = RuntimeEnvironment.getApplication();
        // The car app's stand-ins (providers, ability service), as on a phone with the car app.
        com.oplus.ocar.CarApp.install(app);
        // The ROM update service's stand-in, whose package table names the car app, as on a phone with it.
        ShadowContentResolver.registerProviderInternal(RomUpdateProvider.AUTHORITY, new RomUpdateProvider());
        RomUpdateProvider.put(config.ConfigData.SECURITY, "{\"packages\":[{\"packageKey\":\"OCAR\",\"packageName\":\"com.oplus.ocar\"}]}");
        Intent intent = new Intent();
        // Extras are split on single spaces, so values cannot contain spaces. Each pair splits at
        // its first '=' (for example "a=b=c" gives key a and value b=c). Items without '=' are
        // ignored, and every extra is a String.
        for (String kv : System.getProperty("start.extras", "").split(" ")) {
            if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        // These flags make getPackageInfo fill the activities, services and providers arrays, each
        // of which stays null when the manifest declares none.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS);
        List<ComponentInfo> all = new ArrayList<>();
        if (info.activities != null) all.addAll(List.of(info.activities));
        if (info.services != null) all.addAll(List.of(info.services));
        if (info.providers != null) all.addAll(List.of(info.providers));
        ComponentInfo found = null;
        // When several classes share the simple name, such as a.Foo and b.Foo for Foo, the last
        // one in list order wins.
        for (ComponentInfo c : all) if (c.name.endsWith("." + name)) found = c;
        if (found == null) {
            all.forEach(c -> System.out.println("component: " + c.name));
            throw new IllegalArgumentException("no component named " + name + " in the manifest");
        }
        // The class is loaded so its superclass can tell which kind of component it is.
        Class<?> cls = Class.forName(found.name);
        intent.setComponent(new ComponentName(app, cls));
        if (Activity.class.isAssignableFrom(cls)) {
            // setup runs the activity through create, start and resume and makes it visible, so
            // its window is laid out for the screenshot.
            Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup();
        } else if (Service.class.isAssignableFrom(cls)) {
            // The service is created, started once with startId 1 and bound. The printed binder
            // comes from a further onBind call with the same intent.
            System.out.println("bound: " + Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1).bind().get().onBind(intent));
        } else {
            // Anything that is neither an activity nor a service is treated as a provider. The
            // cast holds because such a match can only have come from info.providers.
            Robolectric.buildContentProvider(cls.asSubclass(ContentProvider.class)).create((ProviderInfo) found);
        }
        // Runs what the component posted to the main looper, so its windows and dialogs exist
        // before the screens are saved.
        ShadowLooper.idleMainLooper();
        saveScreens(name);
    }

    /** Saves a PNG of each window that is showing (the activity and its dialogs). */
    @SuppressWarnings("unchecked")
    static void saveScreens(String name) throws Exception {
        // WindowManagerGlobal and its mViews list are hidden API, so reflection reads the root
        // view of every added window.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        File dir = new File("target/screens");
        dir.mkdirs();
        int i = 0;
        for (View v : (List<View>) views.get(global.getMethod("getInstance").invoke(null))) {
            // Roots that are hidden or not laid out are skipped; a zero width or height would make
            // createBitmap throw.
            if (v.getWidth() == 0 || v.getHeight() == 0 || v.getVisibility() != View.VISIBLE) continue;
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
            // Files are numbered by order among saved windows, for example Main-0.png for an
            // activity and Main-1.png for its dialog.
            File file = new File(dir, name + "-" + i++ + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + file);
        }
    }
}
