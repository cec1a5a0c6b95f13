/*
 * Chooses the post-processor that belongs to a given request.
 */
package se.prinerex.android.prinerex.remote;

public interface IRequestPostProcessorMapper {

    IRequestPostProcessor getPostProcessor(IRequest request);

}
