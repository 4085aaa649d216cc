package app.util2;

import ads_mobile_sdk.gc2;

public final class PopulationTypeResolver
        implements EnumLookup {

    @Override
    public final Object fromNumber(int value) {
        gc2 type = gc2.a(value);
        return type != null ? type : gc2.USER_POPULATION_UNSPECIFIED;
    }
}
