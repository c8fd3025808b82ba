// Part of the phone's stand-in: one session of the app under Robolectric, driven by steps read from standard
// input, one a line: `tap <id name or text> [n]`, `type <id name> <text>`, `back`, `allow`, `deny`, `show`.
package phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class PhoneSession {

    @Test
    public void run() throws Exception {
        File pictures = new File(System.getProperty("phone.pictures", "target/phone"));
        Phone phone = Phone.launch();
        int shown = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && phone.top() != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] word = line.split("\\s+", 3);
            try {
                switch (word[0]) {
                    case "tap":
                        phone.tap(word[1], word.length > 2 ? Integer.parseInt(word[2]) : 1);
                        break;
                    case "type":
                        phone.type(word[1], word.length > 2 ? word[2] : "");
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "allow":
                    case "deny":
                        phone.answer(word[0].equals("allow"));
                        break;
                    case "show":
                        System.out.print(phone.show(new File(pictures, String.format("screen-%02d.png", ++shown))));
                        break;
                    default:
                        System.out.println("  steps: tap <id or text> [n] | type <id> <text> | back | allow | deny | show");
                }
            } catch (IllegalArgumentException e) {
                System.out.println("  " + e.getMessage());
            }
        }
        System.out.print(phone.show(new File(pictures, String.format("screen-%02d.png", ++shown))));
    }
}
