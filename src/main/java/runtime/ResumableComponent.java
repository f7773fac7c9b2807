package runtime;

/** A component that can be suspended; the activity resumes it when it starts again. */
public interface ResumableComponent extends Component {
    boolean isSuspended();

    void resume();
}
