package runtime;

/** A part of the runtime that the component registry keeps. */
public interface Component {
}
