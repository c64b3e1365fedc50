package unnamed;

/**
 * Converts an upstream source into a downstream source.
 *
 * @param <Upstream> the upstream element type
 * @param <Downstream> the downstream element type
 */
public interface UpstreamTransformer<Upstream, Downstream> {

    	/**
	 * Applies this transformer to an UpstreamSource and returns a DownstreamSource (which may be of a different type).
	 * @param upstream the input UpstreamSource
	 * @return the output DownstreamSource
	 */
	@NeverNull
	DownstreamSource<Downstream> apply(@NeverNull UpstreamSource<Upstream> upstream);

}
