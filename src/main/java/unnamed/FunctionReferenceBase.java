/*
 * Abstract callable reference that only forwards its three constructor forms, empty, receiver-only
 * or fully described, to ReferenceBase.
 */
package unnamed;

public abstract class FunctionReferenceBase extends ReferenceBase
		implements ReflectedCallable {

	public FunctionReferenceBase() {
		super();
	}

	@SinceVersion(version = "1.1")
	public FunctionReferenceBase(Object receiver) {
		super(receiver);
	}

	@SinceVersion(version = "1.4")
	public FunctionReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}
}
