/*
 * Builds, once at class load, an index from Long values to oo3 constants. A gj.d0_2 builder first
 * collects each constant with one or two values. The filled builder is turned into a multimap, and
 * every (key, value) entry is then checked twice: that the value falls in [-82, -1], and that no
 * value is claimed by two keys. Only when both checks pass is the value-to-key map published in
 * VALUES_BY_KEY.
 */
package app.util2;

import ads_mobile_sdk.lo3;
import ads_mobile_sdk.oo3;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class EnumValueMap {
    /**
     * Despite its name, this field holds each Long value as a key and the oo3 constant that owns
     * it as the value, as built in the last loop below.
     */
    public static final HashMap VALUES_BY_KEY;
    
    static {
        // Initializing a static Map: VALUES_BY_KEY
        int n0 = NumberUtils.mix(1443467484, 1773586358, -1100474093, 430778871) ^ 0x1b056974;
        // Collects oo3 keys with arrays of Long values; its internal map is read back later
        // through builder.a.
        gj.d0_2.a_2 builder = new gj.d0_2.a_2<>();
        oo3 k0 = oo3.a;
        // The first sixteen keys, a through p, get arrays sized by n0 with their first two slots
        // filled; every key from q onward gets a one-element array.
        Long[] valuesA = new Long[n0];
        valuesA[0] = -42L;
        valuesA[1] = -64L;
        builder.a(k0, valuesA);
        oo3 k1 = oo3.b_4;
        Long[] valuesB = new Long[n0];
        valuesB[0] = -6L;
        valuesB[1] = -53L;
        builder.a(k1, valuesB);
        oo3 k2 = oo3.c;
        Long[] valuesC = new Long[n0];
        valuesC[0] = -41L;
        valuesC[1] = -31L;
        builder.a(k2, valuesC);
        oo3 k3 = oo3.d;
        Long[] valuesD = new Long[n0];
        valuesD[0] = -40L;
        valuesD[1] = -28L;
        builder.a(k3, valuesD);
        oo3 k4 = oo3.e;
        Long[] valuesE = new Long[n0];
        valuesE[0] = -29L;
        valuesE[1] = -37L;
        builder.a(k4, valuesE);
        oo3 k5 = oo3.f;
        Long[] valuesF = new Long[n0];
        valuesF[0] = -80L;
        valuesF[1] = -32L;
        builder.a(k5, valuesF);
        oo3 k6 = oo3.g;
        Long[] valuesG = new Long[n0];
        valuesG[0] = -17L;
        valuesG[1] = -36L;
        builder.a(k6, valuesG);
        oo3 k7 = oo3.h;
        Long[] valuesH = new Long[n0];
        valuesH[0] = -82L;
        valuesH[1] = -35L;
        builder.a(k7, valuesH);
        oo3 k8 = oo3.i;
        Long[] valuesI = new Long[n0];
        valuesI[0] = -63L;
        valuesI[1] = -52L;
        builder.a(k8, valuesI);
        oo3 k9 = oo3.j;
        Long[] valuesJ = new Long[n0];
        valuesJ[0] = -23L;
        valuesJ[1] = -11L;
        builder.a(k9, valuesJ);
        oo3 kA = oo3.k;
        Long[] valuesK = new Long[n0];
        valuesK[0] = -69L;
        valuesK[1] = -68L;
        builder.a(kA, valuesK);
        oo3 kB = oo3.l;
        Long[] valuesL = new Long[n0];
        valuesL[0] = -62L;
        valuesL[1] = -55L;
        builder.a(kB, valuesL);
        oo3 kC = oo3.m;
        Long[] valuesM = new Long[n0];
        valuesM[0] = -78L;
        valuesM[1] = -25L;
        builder.a(kC, valuesM);
        oo3 kD = oo3.n;
        Long[] valuesN = new Long[n0];
        valuesN[0] = -71L;
        valuesN[1] = -3L;
        builder.a(kD, valuesN);
        oo3 kE = oo3.o;
        Long[] valuesO = new Long[n0];
        valuesO[0] = -18L;
        valuesO[1] = -4L;
        builder.a(kE, valuesO);
        oo3 kF = oo3.p;
        Long[] valuesP = new Long[n0];
        valuesP[0] = -67L;
        valuesP[1] = -19L;
        builder.a(kF, valuesP);
        oo3 kG = oo3.q;
        // From this key on, each constant is given exactly one value.
        Long[] valuesQ = new Long[1];
        valuesQ[0] = -58L;
        builder.a(kG, valuesQ);
        Long[] vr = new Long[1];
        vr[0] = -2L;
        builder.a(oo3.r, vr);
        Long[] vs = new Long[1];
        vs[0] = -34L;
        builder.a(oo3.s, vs);
        Long[] val01 = new Long[1];
        val01[0] = -30L;
        builder.a(oo3.t, val01);
        Long[] val02 = new Long[1];
        val02[0] = -56L;
        builder.a(oo3.u, val02);
        Long[] val03 = new Long[1];
        val03[0] = -57L;
        builder.a(oo3.w, val03);
        Long[] val04 = new Long[1];
        val04[0] = -66L;
        builder.a(oo3.x, val04);
        Long[] val05 = new Long[1];
        val05[0] = -60L;
        builder.a(oo3.y, val05);
        Long[] val06 = new Long[1];
        val06[0] = -27L;
        builder.a(oo3.z, val06);
        Long[] val07 = new Long[1];
        val07[0] = -26L;
        builder.a(oo3.A, val07);
        Long[] val08 = new Long[1];
        val08[0] = -74L;
        builder.a(oo3.B, val08);
        Long[] val09 = new Long[1];
        val09[0] = -77L;
        builder.a(oo3.C, val09);
        Long[] val10 = new Long[1];
        val10[0] = -38L;
        builder.a(oo3.E, val10);
        Long[] val11 = new Long[1];
        val11[0] = -79L;
        builder.a(oo3.G, val11);
        Long[] val12 = new Long[1];
        val12[0] = -7L;
        builder.a(oo3.H, val12);
        Long[] val13 = new Long[1];
        val13[0] = -51L;
        builder.a(oo3.I, val13);
        Long[] val14 = new Long[1];
        val14[0] = -9L;
        builder.a(oo3.J, val14);
        Long[] val15 = new Long[1];
        val15[0] = -47L;
        builder.a(oo3.K, val15);
        Long[] val16 = new Long[1];
        val16[0] = -70L;
        builder.a(oo3.L, val16);
        Long[] val17 = new Long[1];
        val17[0] = -14L;
        builder.a(oo3.M, val17);
        Long[] val18 = new Long[1];
        val18[0] = -5L;
        builder.a(oo3.N, val18);
        Long[] val19 = new Long[1];
        val19[0] = -39L;
        builder.a(oo3.O, val19);
        Long[] val20 = new Long[1];
        val20[0] = -8L;
        builder.a(oo3.P, val20);
        Long[] val21 = new Long[1];
        val21[0] = -54L;
        builder.a(oo3.Q, val21);
        Long[] val22 = new Long[1];
        val22[0] = -15L;
        builder.a(oo3.R, val22);
        Long[] val23 = new Long[1];
        val23[0] = -12L;
        builder.a(oo3.S, val23);
        Long[] val24 = new Long[1];
        val24[0] = -21L;
        builder.a(oo3.T, val24);
        Long[] val25 = new Long[1];
        val25[0] = -43L;
        builder.a(oo3.U, val25);
        Long[] val26 = new Long[1];
        val26[0] = -20L;
        // F and D come after U here, and v after X; each entry is checked on its own below, so the
        // order of these calls does not affect either check.
        builder.a(oo3.F, val26);
        Long[] val27 = new Long[1];
        val27[0] = -81L;
        builder.a(oo3.D, val27);
        Long[] val28 = new Long[1];
        val28[0] = -46L;
        builder.a(oo3.V, val28);
        Long[] val29 = new Long[1];
        val29[0] = -61L;
        builder.a(oo3.W, val29);
        Long[] val30 = new Long[1];
        val30[0] = -44L;
        builder.a(oo3.X, val30);
        Long[] val31 = new Long[1];
        val31[0] = -59L;
        builder.a(oo3.v, val31);
        Long[] val32 = new Long[1];
        val32[0] = -49L;
        builder.a(oo3.Y, val32);
        Long[] val33 = new Long[1];
        val33[0] = -75L;
        builder.a(oo3.Z, val33);
        Long[] val34 = new Long[1];
        val34[0] = -24L;
        builder.a(oo3.a0, val34);
        Long[] val35 = new Long[1];
        val35[0] = -13L;
        builder.a(oo3.f0, val35);
        Long[] val36 = new Long[1];
        val36[0] = -1L;
        builder.a(oo3.g0, val36);
        Long[] val37 = new Long[1];
        val37[0] = -33L;
        builder.a(oo3.b0, val37);
        Long[] val38 = new Long[1];
        val38[0] = -45L;
        builder.a(oo3.c0, val38);
        Long[] val39 = new Long[1];
        val39[0] = -50L;
        builder.a(oo3.d0, val39);
        Long[] val40 = new Long[1];
        val40[0] = -65L;
        builder.a(oo3.e0, val40);
        Long[] val41 = new Long[1];
        val41[0] = -16L;
        builder.a(oo3.h0, val41);
        Long[] val42 = new Long[1];
        val42[0] = -73L;
        builder.a(oo3.i0, val42);
        Long[] val43 = new Long[1];
        val43[0] = -10L;
        builder.a(oo3.j0, val43);
        Long[] val44 = new Long[1];
        val44[0] = -48L;
        builder.a(oo3.k0, val44);
        Long[] val45 = new Long[1];
        val45[0] = -22L;
        builder.a(oo3.l0, val45);
        Long[] val46 = new Long[1];
        val46[0] = -76L;
        builder.a(oo3.m0, val46);
        Long[] val47 = new Long[1];
        val47[0] = -72L;
        builder.a(oo3.n0, val47);
        // The builder's internal map; it is null if nothing was ever added.
        gj.o_2 backing = builder.a;
        gj.d0_2 multimap;
        // A null or an empty backing map both fall back to gj.t_2.h instead of building a new
        // multimap.
        if (backing == null) {
            multimap = gj.t_2.h;
        } else {
            Set entrySet = backing.entrySet();
            if (entrySet.isEmpty()) {
                multimap = gj.t_2.h;
            } else {
                int total = 0;
                // Presized to the number of keys collected.
                gj.z_2.a_2 mapBuilder = new gj.z_2.a_2<>(backing.size());
                for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) entrySet) {
                    Object key = entry.getKey();
                    // Copies each key's collected values into a gj.c0_2 through y(j()).
                    gj.c0_2 values = gj.c0_2.y(((gj.c0_2.a_2) entry.getValue()).j());
                    // A key whose collection is empty is left out, so it neither appears in the
                    // result nor adds to total.
                    if (!values.isEmpty()) {
                        mapBuilder.b(key, values);
                        // Running count of all values passed to the multimap constructor; for
                        // example, keys holding 2 values and 1 value give a total of 3.
                        total = values.size() + total;
                    }
                }
                gj.w0_2 built = mapBuilder.a();
                multimap = new gj.d0_2<>(built, total);
            }
        }
        // Every value must lie in [-82, -1]
        gj.d0_2.b_2 entryView = multimap.g;
        if (entryView == null) {
            entryView = new gj.d0_2.b_2<>(multimap);
            multimap.g = entryView;
        }
        // Yields one entry per (key, value) pair, so a key with two values is visited twice.
        Iterator it = entryView.t_4();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Worked bounds: -1 and -82 pass; 0 fails the first test and -83 fails the second.
            if ((Long) entry.getValue() > -1L || (Long) entry.getValue() < -82L) {
                // The message is lo3.a's result followed by the bad value. Because this is thrown
                // inside a static initializer, class initialization fails and the class cannot be
                // used.
                throw new MappingException(lo3.a("")
                    .concat(String.valueOf(entry.getValue())), 0);
            }
        }
        // Values must be unique across all keys
        HashMap map = new HashMap();
        // A second pass over the same view builds the value-to-key index.
        Iterator it2 = entryView.t_4();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            oo3 key = (oo3) entry.getKey();
            Long value = (Long) entry.getValue();
            long longValue = value.longValue();
            // The first key to reach a value keeps it; if a and b both held -42, a would be stored
            // and visiting b would throw.
            if (!map.containsKey(value)) {
                map.put(value, key);
            } else {
                String existing = String.valueOf(map.get(value));
                String duplicate = String.valueOf(key);
                // Only presizes the StringBuilder from the value's digit count, the first key's
                // text and the second key's length; a wrong estimate changes only allocation, not
                // the message.
                int capacity = StringLengths.add(String.valueOf(longValue).length() + 27, 5, existing) + duplicate.length();
                // The message places the value, the key that already held it and the new key
                // between three lo3.a pieces.
                throw new MappingException(new StringBuilder(capacity).append(lo3.a("")).append(longValue)
                    .append(lo3.a("")).append(existing).append(lo3.a("")).append(duplicate).toString(), 0);
            }
        }
        // Assigned only after both checks pass, so a failed check never leaves a partly built
        // index in the field.
        VALUES_BY_KEY = map;
    }
}
