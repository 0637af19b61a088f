// Stand-in for the Bluetooth scale's SDK, which no registry serves: the device is not rebuilt here.
// The scale on the other end of a connection; logout() is the command that clears the users it stores.
package protocol;

import java.util.ArrayList;
import java.util.List;

public class ScaleDevice {
    private final List<String> users = new ArrayList<>();

    public List<String> getUsers() {
        return users;
    }

    public void logout() {
        users.clear();
    }
}
