// Stand-in for the Bluetooth scale's SDK, which no registry serves: the device is not rebuilt here.
// A weighing the scale kept in its memory.
package records;

public class ScaleRecord extends ScaleResult {
    public String date;
}
