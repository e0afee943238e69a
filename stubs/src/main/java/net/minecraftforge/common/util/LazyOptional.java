// Stand-in for the game.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
    private final NonNullSupplier<T> supplier;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }

    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    public <U> LazyOptional<U> map(NonNullFunction<? super T, ? extends U> mapper) {
        return supplier == null ? empty() : of(() -> mapper.apply(supplier.get()));
    }

    /**
     * Calls the supplier on every use; Forge's LazyOptional resolves it once and caches it.
     */
    public T orElse(T other) { return supplier == null ? other : supplier.get(); }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        if (supplier != null) consumer.accept(supplier.get());
    }
}
