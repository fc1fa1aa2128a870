#!/usr/bin/env python3
"""Recompute tools/left-out.txt for the worktree given (default: cwd): empty it, then compile and
add every file that fails, round after round, until the build is green.
usage: python3 tools/left-out.py [PROJECT_DIR]   (MAVEN_OPTS is honoured; needs the Maven
repository filled once by a normal build, since it runs Maven offline)"""
import re, subprocess, sys, collections, os
base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
lo = base + '/tools/left-out.txt'
# a file that fails again keeps the reason written for it (the text before its first error)
kept = dict(l.rstrip('\n').split('\t', 1) for l in open(lo) if '\t' in l and '(first error: ' in l)
open(lo, 'w').write('# Files of src/main/java that the build leaves out: the path, then why.\n')
src = re.escape(base + '/target/src-main/')
for it in range(60):
    # no stale classes of left-out sources: AAR classes are unpacked afresh by android-prep.sh
    subprocess.run('rm -rf %s/target/classes %s/target/test-classes %s/target/maven-status' % (base, base, base), shell=True)
    r = subprocess.run('cd %s && mvn -B -ntp -q -o compile' % base, shell=True, capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(base + '/target/leftout-round.log', 'w').write(out)
    if r.returncode == 0:
        print('green after', it, 'rounds;', sum(1 for l in open(lo) if not l.startswith('#')), 'left out'); break
    errs = collections.OrderedDict(); lines = out.splitlines()
    for i, l in enumerate(lines):
        m = re.match(r'\[ERROR\] ' + src + r'(\S+?\.(?:kt|java))(?::\[(\d+),\d+\]|: \(\d+, \d+\)) ?(.*)', l)
        if m:
            f, msg = m.group(1), m.group(3).strip()
            if f.endswith('.java') and i + 1 < len(lines) and msg.startswith('cannot find symbol'):
                nxt = lines[i+1].strip()
                if nxt.startswith('symbol:'): msg = 'cannot find ' + nxt[len('symbol:'):].strip()
            errs.setdefault(f, msg)
    if not errs:
        print(out[-4000:]); sys.exit(1)
    with open(lo, 'a') as o:
        for f, msg in errs.items():
            msg = msg.replace('\t', ' ')[:160]
            o.write('%s\t%s\n' % (f, kept[f].rsplit(' (first error: ', 1)[0] + ' (first error: %s)' % msg if f in kept else msg))
    print('round', it, 'left out', len(errs), flush=True)
