/*
 * Describes a callable function by its receiver, owner class, name, signature, arity and flags.
 * The constructor splits the packed flags into a top-level marker and the remaining flag bits.
 * That marker decides whether getOwner returns a package or a class container. Equality and
 * hashing cover every field, and toString delegates rendering to Reflection.
 */
package unnamed;

import java.io.Serializable;

@SinceVersion(version = "1.4")
public class FunctionReference
		implements FunctionBase, Serializable {

	/**
	 * The constructor without a receiver fills this with CallableReference.NO_RECEIVER.
	 */
	public final Object receiver;
	private final Class owner;
	private final String name;
	private final String signature;
	private final boolean isTopLevel;
	private final int arity;
	private final int flags;

	public FunctionReference(int arity,
							 Class owner,
							 String name,
							 String signature,
							 int flags) {
		this(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
	}

	public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		this.receiver = receiver;
		this.owner = owner;
		this.name = name;
		this.signature = signature;
		// the lowest bit marks a top-level owner, the remaining bits are the flags
		this.isTopLevel = (flags & 1) == 1;
		this.arity = arity;
		// For example, a flags argument of 5 gives isTopLevel true and stored flags 2.
		this.flags = flags >> 1;
	}



	@Override
	public int getArity() {
		return arity;
	}

	public DeclarationContainer getOwner() {
		// A null owner gives a null container rather than an exception.
		if (owner == null) {
			return null;
		}
		return isTopLevel ? Reflection.packageOf(owner) : Reflection.classOf(owner);
	}



	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof FunctionReference)) return false;
		FunctionReference f = (FunctionReference) other;
		// name and signature must be non-null, here and in hashCode, or these calls throw.
		return isTopLevel == f.isTopLevel
				&& arity == f.arity
				&& flags == f.flags
				&& Intrinsics.areEqual(receiver, f.receiver)
				&& Intrinsics.areEqual(owner, f.owner)
				&& name.equals(f.name)
				&& signature.equals(f.signature);
	}

	@Override
	public int hashCode() {
		int result = receiver != null ? receiver.hashCode() : 0;
		result = 31 * result + (owner != null ? owner.hashCode() : 0);
		result = 31 * result + name.hashCode();
		result = 31 * result + signature.hashCode();
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = 31 * result + (isTopLevel ? 1231 : 1237);
		result = 31 * result + arity;
		result = 31 * result + flags;
		return result;
	}

	@Override
	public String toString() {
		return Reflection.render(this);
	}


}
