package listener;

/**
 * Listener type that BaseAdapter.setOnSelectStateListener takes for items of type T.
 */
public interface OnSelectStateListener<T> {
}
