package unnamed

/** The elements of this list that [comparator] finds equal (0) to none of [other]'s. */
fun <T> List<T>.subtractBy(other: List<T>, comparator: (T, T) -> Int): List<T> =
    filter { item -> other.none { comparator(item, it) == 0 } }

/** The elements of this list that [comparator] finds equal (0) to one of [other]'s. */
fun <T> List<T>.intersectBy(other: List<T>, comparator: (T, T) -> Int): List<T> =
    filter { item -> other.any { comparator(item, it) == 0 } }
