package unnamed;

public final class PhaseCodes {
    int rate;
    int divisor;
    int mask;
    private static int[] defaults;
    private static void initDefaults() {
        defaults = new int[1];
        defaults[0] = (0x79 ^ 0x28 ^ (0xeb ^ 0x85)) & (72 + 21 - -10 + 50 ^ 40 + 86 - 20 + 60 ^ -" ".length());
    }
    static {
        PhaseCodes.initDefaults();
    }
    
    public PhaseCodes(final TimedEntry2 timedEntry2) {
        super();
        if (isNonZero(timedEntry2.isRecent() ? 1 : 0)) {
            this.divisor = Session.divisors[timedEntry2.rank];
            this.rate = Session.rates[timedEntry2.rank];
        }
        else if (isNonZero(timedEntry2.isCompact() ? 1 : 0)) {
            this.divisor = Session.compactDivisors[timedEntry2.rank];
            this.rate = Session.compactRates[timedEntry2.rank];
        }
        else if (isNonZero(timedEntry2.isParentSet() ? 1 : 0)) {
            this.divisor = Session.parentDivisors[timedEntry2.rank];
            this.rate = Session.parentRates[timedEntry2.rank];
        }
        else {
            this.divisor = PhaseCodes.defaults[0];
            this.rate = PhaseCodes.defaults[0];
        }
        this.mask = Session.masks[timedEntry2.rank];
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
}
