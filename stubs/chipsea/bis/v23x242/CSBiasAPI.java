// Stand-in for ChipSea's body-composition library (CSBiasAPI, a native library no registry serves): the
// call the scale's packet parser makes and the response fields it reads. ChipSea's algorithm is not
// rebuilt here: the response carries no body-composition values (all 0).
package chipsea.bis.v23x242;

public final class CSBiasAPI {
    private CSBiasAPI() {
    }

    public static CSBisV23x242Resp cs_bis_v23x242(int version, int heightMm, int weightTenths,
                                                  int impedance, int sex, int age, int activityLevel) {
        return new CSBisV23x242Resp();
    }

    public static final class CSBisV23x242Resp {
        public final CSBisV23x242Data data = new CSBisV23x242Data();
    }

    public static final class CSBisV23x242Data {
        public double bwp;
        public double bmr;
        public double vfr;
        public double smm;
        public double slm;
        public double bmc;
        public double ma;
        public double pm;
        public double sbc;
    }
}
