package x2;

/** The text-direction heuristic that a_2 (a copy of androidx BidiFormatter) takes; d_2.c_2 implements it. */
public interface c_2 {
}
