package app.util2;

public final class IndexedSupplier implements ResultSupplier {
    public final int kind;

    public IndexedSupplier(int n) {
        this.kind = n;
    }

    @Override
    public final Object get() {
        // Kind 0 gives a new DefaultLoader. Any other value, negatives included, gives the
        // AdapterLoader object.
        switch (this.kind) {
            case 0: {
                return new DefaultLoader();
            }
            default: {
                return AdapterLoader.INSTANCE;
            }
        }
    }
}
