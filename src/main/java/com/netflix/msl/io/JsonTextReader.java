package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * A JSON reader backed by a Jackson parser that accepts single-quoted strings.
 */
public final class JsonTextReader extends AbstractJsonReader {

    private final JsonParser parser;

    /**
     * Create a new JSON reader over the provided input stream.
     * 
     * @param source source JSON input stream. Must not be null.
     * @throws MslEncoderParseException if the parser cannot be created.
     */
    public JsonTextReader(final InputStream source)
        throws MslEncoderParseException
    {
        try {
            // The factory is the static GameSessionNotifier.JsonFactoryHolder.FACTORY. An IOException from
            // creating or configuring the parser is rethrown as MslEncoderParseException, so
            // callers see one checked type.
            parser = GameSessionNotifier.JsonFactoryHolder.FACTORY.createParser(source);
            // This is set before any token is read, so every value this reader parses may use
            // single-quoted strings.
            parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        } catch (final IOException ie) {
            throw new MslEncoderParseException("Could not create Jackson JsonParser", ie);
        }
    }
    
    /**
     * Create a new JSON reader over the provided input.
     * 
     * @param source source JSON input. Must not be null.
     * @throws MslEncoderParseException if the parser cannot be created.
     */
    public JsonTextReader(final byte[] source)
        throws MslEncoderParseException
    {
        try {
            parser = GameSessionNotifier.JsonFactoryHolder.FACTORY.createParser(source);
            parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        } catch (final IOException ie) {
            throw new MslEncoderParseException("Could not create Jackson JsonParser", ie);
        }
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.io.AbstractJsonReader#getParser()
     */
    @Override
    protected JsonParser getParser() {
        // This returns the same parser each time, so reads through it move this reader's position.
        return parser;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.io.AbstractJsonReader#getCurrentValue()
     */
    @Override
    protected Object getCurrentValue() throws IOException {
        // The text of the current token is wrapped whatever its token type. Jackson returns null
        // here when there is no current token.
        final String stringValue = parser.getText();
        return new JsonTextValue(stringValue);
    }
}
