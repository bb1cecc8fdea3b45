package unnamed;

/**
 * The helper used when the primary ad flag is off. StartApp is the only network here, so it shows
 * its ads through the same calls as PrimaryAdHelper.
 */
public class FallbackAdHelper extends PrimaryAdHelper {
}
