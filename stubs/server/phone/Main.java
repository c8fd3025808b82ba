// Part of the phone's stand-in: starts the backend replacement, points the app at it through the setting
// `jkao.backend`, then runs one phone session (PhoneSession) under Robolectric's runner.
package phone;

import backend.Backend;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Main {
    public static void main(String[] args) {
        Backend backend = Backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty("jkao.backend", backend.url());
        System.out.println("backend replacement at " + backend.url());
        Result result = new JUnitCore().run(PhoneSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
