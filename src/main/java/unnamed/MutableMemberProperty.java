/*
 * Mutable property reference whose get and set forward the receiver, value and extension receiver
 * to the base class's getter and setter callables.
 */
package unnamed;

public class MutableMemberProperty extends MutableReferenceBase {

  public MutableMemberProperty(
      DeclarationOwner property, String name, String descriptor) {
    // The owner must be a ClassOwner or this cast throws; flags become 0 when it is also a
    // ClassRef and 1 otherwise.
    super(((ClassOwner) property).getJavaClass(), name, descriptor, !(property instanceof ClassRef) ? 1 : 0);
  }

  @Override
  public Object get(Object receiver, Object extensionReceiver) {
    return getGetter().call(receiver, extensionReceiver);
  }

  @Override
  public void set(Object receiver, Object value, Object extensionReceiver) {
    getSetter().call(receiver, value, extensionReceiver);
  }

  @SinceVersion(version = "1.4")
  public MutableMemberProperty(Class owner, String name, String descriptor, int flags) {
    super(owner, name, descriptor, flags);
  }
}
