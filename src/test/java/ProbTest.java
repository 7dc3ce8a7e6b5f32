/*
 * Trains a character-LM rescoring chunker on three sentences whose first word is tagged PERSON,
 * compiles it to a temp file, then runs Prob.main on that file with a single token and reads back
 * what it prints. A trained name must give a positive value and an untagged word a negative one.
 */
import static org.junit.Assert.assertTrue;

import com.aliasi.chunk.CharLmRescoringChunker;
import com.aliasi.chunk.ChunkFactory;
import com.aliasi.chunk.ChunkingImpl;
import com.aliasi.tokenizer.IndoEuropeanTokenizerFactory;
import com.aliasi.util.AbstractExternalizable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.junit.Test;

public class ProbTest {
    @Test
    public void personRatioFavoursTrainedNames() throws Exception {
        CharLmRescoringChunker chunker = new CharLmRescoringChunker(
                IndoEuropeanTokenizerFactory.INSTANCE, 8, 5, 128, 5.0);
        for (String s : new String[] {"Smith said the house was old.",
                "Jones said the garden was green.", "Brown said the road was long."}) {
            ChunkingImpl chunking = new ChunkingImpl(s);
            // The span runs from 0 to the first space, so "Smith said..." covers offsets 0 to 5,
            // exactly "Smith".
            chunking.add(ChunkFactory.createChunk(0, s.indexOf(' '), "PERSON"));
            chunker.handle(chunking);
        }
        File model = File.createTempFile("prob", ".model");
        model.deleteOnExit();
        AbstractExternalizable.compileTo(chunker, model);
        assertTrue(personX(model, "Smith") > 0);
        assertTrue(personX(model, "house") < 0);
    }

    private static double personX(File model, String token) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Prob.main(new String[] {model.getPath(), token});
        } finally {
            // Restoring in finally keeps standard output working for later tests even if main
            // throws.
            System.setOut(stdout);
        }
        String printed = out.toString();
        // Only the text after the last colon is parsed, so output ending in ": 1.5" yields 1.5.
        return Double.parseDouble(printed.substring(printed.lastIndexOf(':') + 1).trim());
    }
}
