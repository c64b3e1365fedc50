package unnamed;

import androidx.annotation.NonNull;

/**
 * Base builder that holds a transition factory.
 *
 * @param <CHILD> the TranscodeType-specific subclass extending TransitionBuilder.
 * @param <TranscodeType> the type of resource that will be decoded.
 */
public abstract class TransitionBuilder<
        CHILD extends TransitionBuilder<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {
    /**
     * New builders start with no transition until one is set.
     */
    public TransitionFactory<? super TranscodeType> transition =  Transitions.none();

    @SuppressWarnings("unchecked")
    public final CHILD self() {
        // The cast holds only if each subclass passes itself as CHILD.
        return (CHILD) this;
    }

    /**
     * Returns a clone of this object of the same type.
     *
     * <p>This creates a replica of this instance, using the same values. Changes on the replica are
     * not propagated to this object.
     *
     * <p>This is effectively the same as {@link Object#clone()} but our CHILD parameter means we are
     * guaranteed to provide a cloned instance of CHILD.
     *
     * @see Object#clone()
     */
    @Override
    @SuppressWarnings("unchecked")
    public final CHILD clone() {
        try {
            // Object.clone() is shallow, so the clone shares the same transition factory instance.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not expected, since the class implements Cloneable. It is wrapped so callers need no
            // checked handling.
            throw new RuntimeException(e);
        }
    }

    /**
     * Resets the transition to the default one.
     */
    @NonNull
    public final CHILD noTransition() {
        return setTransition(Transitions.none());
    }

    public final TransitionFactory<? super TranscodeType> getTransition() {
        return transition;
    }

    /**
     * Applies a cross-fade transition with the given duration.
     */
    @NonNull
    public final CHILD crossFade(int duration) {
        return setTransition(new CrossFadeFactory<TranscodeType>(duration));
    }

    /**
     * Sets the transition factory to use.
     */
    @NonNull
    public final CHILD setTransition(@NonNull TransitionFactory<? super TranscodeType> transitionFactory) {
        // Returns self() so setters can be chained on the subclass type.
        transition = Preconditions.checkNotNull(transitionFactory);
        return self();
    }



    /**
     * Applies the given animation as the transition.
     */
    @NonNull
    public final CHILD transitionWith(@NonNull ViewAnimations.Builder viewAnimationFactory) {
        return setTransition(new AnimationAdapter<TranscodeType>(viewAnimationFactory));
    }

}
