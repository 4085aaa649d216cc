/*
 * ResultSupplier whose kind picks what get returns. Kind 0 builds a new immutable list of fourteen
 * h23 entries, each made from two encoded strings followed by zero or more Class arguments. Every
 * other kind returns the fixed string "1.2.1". Nothing is cached, so each kind-0 call rebuilds all
 * fourteen entries.
 */
package app.util2;

import ads_mobile_sdk.h23;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import collections.ImmutableItems;

public final class LazyConfigSupplier implements ResultSupplier {
    public final int kind;

    public LazyConfigSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Entries with no Class arguments, such as entry1 and others[1], carry only their
                // two strings.
                h23 entry0 = new h23("4cXuGIr2pjo9BMPpi7YRH8bCx0DZXYKafERIq8GQ1daKXpLqCnzz6j6+gP8SN1by", "3spmSrdzqb7pG3VXnTXOw1qP1aq2EUAlu01Q0PXO00M=", Context.class);
                h23 entry1 = new h23("E4r/iNfIPL5Cigrcz1Ndlb27eYC4SZUeKKebXEqZtQBl5w+RAr9aOLN+WAinoxZx", "VIOG30MSyrZGRExKyq80IM0B3S34nVZZGq2eriOw7zA=");
                h23 entry2 = new h23("+/d7gIvbguagmLkey/0il+BSVtw01dUkvQ7hE+VVtNobETkQZKm96h10rOo7+pys", "XaIU/OdVjAIW9PtvYtqiCUBtB8OlYoD0ROoq1PHrcDY=", NetworkCapabilities.class, Long.class, Long.class);
                h23 entry3 = new h23("fvghngrBhC/JZomnAMWYvVkNzPW5NMDjG/fxVd8cC3lbPnV63JlYEcIz2mWUw2G7", "nwNevQAjPFBH0MPQBBdtY4b+PcSJrQYSDTGLZ3VQOkE=", String.class);
                h23 entry4 = new h23("C9IP1Fnc/yoCrTFxX5A/roQ9YJQknV6lnQTOxShZCZRHMD1LwH643iQ2bnv59AiK", "amT9NAJwZJH4jd0Ek82bgmOuZiKqCX2oAL3qzRVrgJA=", View.class, Activity.class);
                h23 entry5 = new h23("Xx+dJNYX/dbcPfb2UAWZYjOBDNUUQFy+NbxbfJA+CMql0XQWtnrMMMH07ywNeRA7", "GlOqfWAOyD8b1P+JC74Q3eye5oYKLFfiCocRBKZni5M=", DisplayMetrics.class, View.class);
                // The six leading entries are passed as separate arguments and the remaining eight
                // go in this array. This matches an ImmutableItems.of overload taking six items
                // plus an array.
                h23[] others = new h23[8];
                others[0] = new h23("vEidulcEb6NsBZ+KfcRhjo0yNBMuJiUDVW7iCiJOZez3qMp2uCY02GdL8xB4q08Q", "fO2MdBCgpNxqULZr3dr/2k43Sa8oWxSdRk4lg2lNJdg=", Long[].class, Integer.class);
                others[1] = new h23("PMOICj0dNnqQcMEqiY2iWHt1FPzvIGNCxd1vszUX+PN18Ep3G0z/1EwNvJm5PC8w", "UfiQQwujA1eDhBYDkP/sTswdvS8DfgxR95noI1XOkKo=");
                others[2] = new h23("X8pDVhOfWHPgq/s+CdpactS16gi0nlxjX/L2YE1hHPrzUR+G4r0YRmElGf6Ahvlf", "VHy5czUXH67eV4LLU7Q+3vmFwIt/RWddOsc01MEQyK8=", Context.class, Integer.class);
                // entry6 to entry10 are created here but stored at indexes 3 to 7 below. The final
                // list order is entry0 to entry5, then the three others set above, then entry6 to
                // entry10.
                h23 entry6 = new h23("cteT+rqNEwg3HyEmxRVPAOVwicDmuNB5UDoEjQ3vdK0FXnD9CgDvRth4Xntj4oEj", "XugZpUzCAWwf9yXHQiVTJxyJBX30AzKknq/SgbbnSIw=", Integer.class, Context.class, Boolean.class);
                h23 entry7 = new h23("jsfk9HMo0yedmjDTHD+hMwyGQaMki63ygSYX4jIH/yP6uBy2aQXqKMiKD8vwGhLp", "A4ZQEmgufpl2gsu77BxngtX9fHNo5+TS7VHtkXbidxY=", Context.class);
                h23 entry8 = new h23("8YQJC7VQmHxD7/GZ9k2gRV2VQIfdqQADGHzJT60d+8bYK16p+udHBIwFU8hSvW/e", "on9QsfrKuyWXki38EEwustvkSoK9JjNPx4HvoQn3V+c=", Context.class);
                h23 entry9 = new h23("Cw5RXZSMI26nw/30vHkKZXhCVSbeu7r1v/PP3NXFsYfYjaZrqhQGj6OxdejSlrC9", "2sii5amj0RPRjj8JmAv2EuC/gfERRRXkZLJ91BUqhqM=", MotionEvent.class, DisplayMetrics.class);
                h23 entry10 = new h23("AK6ST2KxyBSP1PBiUGTwuvJe3J+f290byaKYwMmvvNt+SHBWDHg0rP+RYwCf3lGo", "+oUaclTOUDANSF48EqXQ7RccmwakuvNdSgDlm2HE/oQ=", MotionEvent.class, DisplayMetrics.class);
                others[3] = entry6;
                others[4] = entry7;
                others[5] = entry8;
                others[6] = entry9;
                others[7] = entry10;
                ImmutableItems result = ImmutableItems.of(entry0, entry1, entry2, entry3, entry4, entry5, others);
                // The list is checked for null before it is returned to the caller.
                NativeAdSignals.checkProvidesNotNull(result);
                return result;
            }
            // Any kind other than 0 lands here, negatives included.
            default: {
                // Touching eq_2.a forces eq_2's static initialization before the version string is
                // returned.
                ads_mobile_sdk.fq_2 state = ads_mobile_sdk.eq_2.a;
                return "1.2.1";
            }
        }
    }
}
