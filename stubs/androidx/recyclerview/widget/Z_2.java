// Stand-in name for RecyclerView's ListUpdateCallback as the app's code implements it: a moved,
// b inserted, f removed, h changed; the real callback's methods hand on to them.
package androidx.recyclerview.widget;

public interface Z_2 extends ListUpdateCallback {
    void a(int fromPosition, int toPosition);

    void b(int position, int count);

    void f(int position, int count);

    void h(int position, int count, Object payload);

    @Override
    default void onMoved(int fromPosition, int toPosition) {
        a(fromPosition, toPosition);
    }

    @Override
    default void onInserted(int position, int count) {
        b(position, count);
    }

    @Override
    default void onRemoved(int position, int count) {
        f(position, count);
    }

    @Override
    default void onChanged(int position, int count, Object payload) {
        h(position, count, payload);
    }
}
