package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.Applist.MyAppLink;

class Helpers {

    /** Serves the body (by default stubs/config.json) on 127.0.0.1 and points the app at it. */
    static HttpServer serve(String body) throws IOException {
        byte[] bytes = body != null ? body.getBytes() : Files.readAllBytes(Path.of("stubs/config.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        SplashActivity.url = MyAppLink.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }

    /** Runs the main looper until the condition holds, for two seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the screen asked for last, as the device would. */
    static <T extends Activity> T next(Activity screen) throws ClassNotFoundException {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
