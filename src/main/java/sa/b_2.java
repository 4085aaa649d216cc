package sa;

/** The transition of a loaded image into its target (Glide's Transition, under its shrunk name). */
public interface b_2 {
}
