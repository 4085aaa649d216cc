package app.util2;

public final class IndexedSupplier implements ResultSupplier {
    public final int kind;

    public IndexedSupplier(int n) {
        this.kind = n;
    }

    @Override
    public final Object get() {
        // Kind 0 gives DefaultLoader. Any other value, negatives included, gives AdapterLoader,
        // and each call creates a new instance.
        switch (this.kind) {
            case 0: {
                return new DefaultLoader();
            }
            default: {
                return new AdapterLoader();
            }
        }
    }
}
