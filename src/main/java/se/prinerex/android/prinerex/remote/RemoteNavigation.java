package se.prinerex.android.prinerex.remote;

import se.prinerex.android.prinerex.activity.NavigationDescriptor;

public final class RemoteNavigation
{
    private RemoteNavigation()
    {
        super();
    }


    /**
     * Tries each token in a fixed order, and the first one that yields an ID wins. A token that is
     * present but has no valid ID falls through to the later tokens. A null path returns null.
     */
    public static NavigationDescriptor parseRemoteEditNavigation( String path )
    {
        if( path == null )
        {
            return null;
        }

        String baseToken = "web_logs";
        NavigationDescriptor descriptor = parseEditNavigation( path, baseToken, 1 );

        if( descriptor != null )
        {
            return descriptor;
        }

        descriptor = parseEditNavigation( path, "web_absences", 10 );

        if( descriptor != null )
        {
            return descriptor;
        }

        descriptor = parseEditNavigation( path, "web_milages", 2 );

        if( descriptor != null )
        {
            return descriptor;
        }

        descriptor = parseEditNavigation( path, "web_others", 4 );

        if( descriptor != null )
        {
            return descriptor;
        }

        descriptor = parseEditNavigation( path, "web_expenses", 3 );

        if( descriptor != null )
        {
            return descriptor;
        }

        descriptor = parseEditNavigation( path, "web_outlays", 11 );

        if( descriptor != null )
        {
            return descriptor;
        }

        return null;
    }


    /**
     * Only the first occurrence of the token is examined. If that occurrence has no valid ID, this
     * returns null even when a later occurrence would have one.
     */
    private static NavigationDescriptor parseEditNavigation( String path, String baseToken, int openAction )
    {
        int index = path.indexOf( baseToken );

        if( index > 0 )
        {
            Integer id = extractID( path, baseToken, index );

            if( id == null )
            {
                return null;
            }

            return new NavigationDescriptor( openAction, id.intValue() );
        }

        return null;
    }


    // Reads the numeric ID between the '/' following the token and the next '/'.
    private static Integer extractID( String path, String baseToken, int index )
    {
        int pathLength = path.length();
        int baseTokenLength = baseToken.length();
        // For "/a/web_logs/42/edit" the token starts at index 3 and the ID at index 11. The '/' is
        // skipped, "42" ends at the next '/', and the result is NavigationDescriptor(1, 42).
        int idStartIndex = index + baseTokenLength;

        if( idStartIndex >= pathLength )
        {
            return null;
        }

        char firstCharacter = path.charAt( idStartIndex );

        if( firstCharacter != '/' )
        {
            return null;
        }

        ++idStartIndex;

        int idEndIndex = path.indexOf( '/', idStartIndex );

        // An ID with no '/' after it, as in "/a/web_logs/42", is rejected.
        if( idEndIndex < 0 )
        {
            return null;
        }

        String idString = path.substring( idStartIndex, idEndIndex );

        // Non-numeric, empty or out-of-range text makes parseInt throw, and that is reported as
        // null.
        try
        {
            return Integer.parseInt( idString );
        }
        catch( Exception exception )
        {
            return null;
        }
    }
}
